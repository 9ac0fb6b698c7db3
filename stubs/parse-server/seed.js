// Stand-in for the backend's data: seed rows (cities, schedules, sectors, spots, outlets, CEPs, street meter, notices), loaded with the master
// key. Every object has a fixed objectId, so loading again creates only what is missing.
const SERVER = 'http://localhost:1337/parse';
const HEADERS = {
  'X-Parse-Application-Id': 'parking-local',
  'X-Parse-Master-Key': 'parking-master-key',
  'Content-Type': 'application/json',
};

const at = (className, objectId) => ({ __type: 'Pointer', className, objectId });
const geo = (latitude, longitude) => ({ __type: 'GeoPoint', latitude, longitude });
const DAY = 86400000;
const date = days => ({ __type: 'Date', iso: new Date(Date.now() + days * DAY).toISOString() });
const hours = h => h * 3600;
const WEEKDAYS = ['monday', 'tuesday', 'wednesday', 'thursday', 'friday'];
const week = (weekdays, saturday = weekdays, sunday = weekdays) => ({
  ...Object.fromEntries(WEEKDAYS.map(day => [day, at('Schedules', weekdays)])),
  ...(saturday && { saturday: at('Schedules', saturday) }),
  ...(sunday && { sunday: at('Schedules', sunday) }),
});

const data = {
  // Seconds of the day; the city-wide schedules run all day so every spot using them is open at any hour
  Schedules: [
    { objectId: 'SchedAllDy', initialHour: 0, finalHour: hours(24) - 1 },
    { objectId: 'SchedWeekd', initialHour: hours(8), finalHour: hours(18) },
    { objectId: 'SchedSatur', initialHour: hours(8), finalHour: hours(13) },
  ],
  City: [
    { objectId: 'CityMGA001', name: 'Maringá', latLng: geo(-23.4253, -51.9386), hasSector: false,
      allowsParkingRefund: true, pricePerHour: 2.5, minimumTime: 30, maximumTime: 120, automaticDebitParking: true,
      appHeader: 'Estacionamento Rotativo de Maringá', ...week('SchedAllDy') },
    { objectId: 'CityJDF001', name: 'Juiz de Fora', latLng: geo(-21.7609, -43.3496), hasSector: true,
      allowsParkingRefund: true, pricePerHour: 3, minimumTime: 30, maximumTime: 120, automaticDebitParking: true,
      appHeader: 'Área Azul Digital por setores', ...week('SchedAllDy') },
    { objectId: 'CityPNZ001', name: 'Petrolina', latLng: geo(-9.3891, -40.503), hasSector: false,
      allowsParkingRefund: false, pricePerHour: 2, minimumTime: 60, maximumTime: 180, automaticDebitParking: false,
      appHeader: 'Zona Azul de Petrolina', ...week('SchedAllDy') },
  ],
  // periods: minutes -> price in cents
  Sectors: [
    { objectId: 'SectJDFctr', name: 'Setor Centro', city: at('City', 'CityJDF001'), vehicleType: 'car', displayOrder: 1,
      periods: '{"30":150,"60":300,"120":600}', acceptsCashback: true, cashbackPercent: 10 },
    { objectId: 'SectJDFhsp', name: 'Setor Hospitais', city: at('City', 'CityJDF001'), vehicleType: 'car', displayOrder: 2,
      periods: '{"60":250,"120":500}', preferential: true },
  ],
  Vacancies: [
    ...[
      ['VacMGA0001', 'Av. Brasil, 3500', -23.4244, -51.9348, '87013000', {}],
      ['VacMGA0002', 'Av. Herval, 650', -23.4216, -51.9359, '87013110',
        { useCitySchedulers: false, ...week('SchedWeekd', 'SchedSatur', null), pricePerHour: 3, minimumTime: 15, maximumTime: 180 }],
      ['VacMGA0003', 'Rua Joubert de Carvalho, 420', -23.4229, -51.9371, '87013200', { type: 'motorcycle', pricePerHour: 1 }],
      ['VacMGA0004', 'Praça Raposo Tavares - Idoso', -23.4238, -51.9392, '87013070', { isPreferential: true }],
      ['VacMGA0005', 'Rua Santos Dumont, 2100 - Caçamba', -23.4262, -51.9341, '87013050', { isDumpster: true }],
      ['VacMGA0006', 'Av. Tiradentes, 900', -23.4199, -51.9402, '87013260', { bonus: 10, tolerance: 5 }],
      ['VacMGA0007', 'Av. XV de Novembro, 700', -23.4271, -51.9377, '87013230', { disabled: true }],
      ['VacMGA0008', 'Rua Néo Alves Martins, 1200', -23.4247, -51.9419, '87013060', { isHidden: true }],
      // No hours of its own and not following the city's: never open
      ['VacMGA0009', 'Rua Quintino Bocaiúva, 300', -23.4235, -51.9355, '87013210', { useCitySchedulers: false, isHidden: true }],
      ['VacMGAstd1', 'Padrão', -23.4253, -51.9386, '87013000', { isHidden: true }],
    ].map(([objectId, name, lat, lng, zipCode, extra]) => ({
      objectId, name, address: name, zipCode, latLng: geo(lat, lng), city: at('City', 'CityMGA001'), type: 'car',
      useCitySchedulers: true, ...extra,
    })),
    ...[
      ['VacJDFctr1', 'Setor Centro - Av. Rio Branco', -21.762, -43.346, 'SectJDFctr'],
      ['VacJDFhsp1', 'Setor Hospitais - Rua Braz Bernardino', -21.766, -43.352, 'SectJDFhsp'],
    ].map(([objectId, name, lat, lng, sector]) => ({
      objectId, name, address: name, zipCode: '36010002', latLng: geo(lat, lng), city: at('City', 'CityJDF001'), type: 'car',
      useCitySchedulers: true, isHidden: true, minimumTime: 30, maximumTime: 120, sectors: at('Sectors', sector),
    })),
    { objectId: 'VacPNZ0001', name: 'Av. Souza Filho, 300', address: 'Av. Souza Filho, 300', zipCode: '56304000',
      latLng: geo(-9.3885, -40.5012), city: at('City', 'CityPNZ001'), type: 'car', useCitySchedulers: true },
  ],
  Outlets: [
    { objectId: 'OutMGA0001', name: 'Banca Catedral', cnpj: '12345678000190', responsible: 'Carla Menezes', cell: '44999110022',
      address: 'Av. Getúlio Vargas, 120', latLng: geo(-23.4257, -51.9379), city: at('City', 'CityMGA001') },
    { objectId: 'OutMGA0002', name: 'Papelaria Central', cnpj: '23456789000101', responsible: 'João Prado', cell: '44998220033',
      address: 'Av. Brasil, 3820', latLng: geo(-23.4241, -51.9331), city: at('City', 'CityMGA001') },
    { objectId: 'OutMGA0003', name: 'Lotérica Zona 1 (fechada)', cnpj: '34567890000112', responsible: 'Rita Lopes', cell: '44997330044',
      address: 'Rua Santos Dumont, 1800', latLng: geo(-23.4266, -51.9352), city: at('City', 'CityMGA001'), disabled: true },
  ],
  PostalCodes: [
    ['CepMGA0001', '87013000', 'Avenida Brasil', 'de 3001 a 4099 - lado ímpar', 'Zona 01', 'Maringá', 'PR'],
    ['CepMGA0002', '87020025', 'Avenida Tiradentes', '', 'Zona 01', 'Maringá', 'PR'],
  ].map(([objectId, zipCode, street, other, neighborhood, city, state]) => ({ objectId, zipCode, street, other, neighborhood, city, state })),
  ParkingMeters: [
    { objectId: 'MeterMGA01', idPa: 101 },
  ],
  ParkingMetersSales: [
    { objectId: 'MSaleMGA01', vehiclePlate: 'ABC1D23', closed: false, dateTime: date(0), dateTimeFinish: date(1 / 24),
      parking: at('ParkingMeters', 'MeterMGA01') },
  ],
  // Parking notices, found by the plate of a vehicle a user registers (value in reais)
  ParkingNotification: [
    ['NotifMGA01', 'ABC1D23', 'NOTIFIED', 'VacMGA0001', 'CityMGA001', -2, 'Permanência sem ativação de crédito', false],
    ['NotifMGA02', 'ABC1D23', 'PAID', 'VacMGA0006', 'CityMGA001', -20, 'Tempo de permanência excedido', true],
  ].map(([objectId, vehiclePlate, status, vacancy, city, days, reason, paid]) => ({
    objectId, vehiclePlate, status, paid, reason, vehicleModel: 'Onix', brand: 'Chevrolet', vehicleType: 'car', type: 'Aviso de irregularidade',
    vacancy: at('Vacancies', vacancy), city: at('City', city), value: 15, specie: 'Automóvel', alias: objectId.slice(-3),
    address: 'Zona de estacionamento rotativo', observations: '', dateNotificationA: date(days),
  })),
};

(async () => {
  let created = 0;
  for (const [className, objects] of Object.entries(data)) {
    for (let i = 0; i < objects.length; i += 50) {
      const requests = objects.slice(i, i + 50).map(body => ({ method: 'POST', path: `/parse/classes/${className}`, body }));
      const response = await fetch(`${SERVER}/batch`, { method: 'POST', headers: HEADERS, body: JSON.stringify({ requests }) });
      const results = await response.json();
      if (!Array.isArray(results)) throw new Error(`${className}: ${JSON.stringify(results)}`);
      for (const result of results) {
        // 137: that objectId is already there
        if (result.error && result.error.code !== 137) throw new Error(`${className}: ${JSON.stringify(result.error)}`);
        if (result.success) created++;
      }
    }
  }
  console.log(`seed: ${created} objects created`);
})().catch(error => {
  console.error(error);
  process.exit(1);
});
