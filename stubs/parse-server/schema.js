// Stand-in for the backend's database schema: class definitions (fields and class-level permissions) that parse-server applies at start.
const TYPES = { S: 'String', N: 'Number', B: 'Boolean', D: 'Date', G: 'GeoPoint', O: 'Object', A: 'Array' };

// "name:S city:>City disabled:B=false" -> parse-server field definitions
function fields(spec) {
  const out = {};
  for (const item of spec.trim().split(/\s+/)) {
    const [, name, type, value] = item.match(/^(\w+):([^=]+)(?:=(.*))?$/);
    out[name] = type[0] === '>' ? { type: 'Pointer', targetClass: type.slice(1) } : { type: TYPES[type] };
    if (value !== undefined) out[name].defaultValue = JSON.parse(value);
  }
  return out;
}

// ops: operations open to `who` ('*' or 'requiresAuthentication'); the others need the master key (adding fields always does)
function clp(who, ops) {
  const out = {};
  for (const op of ['find', 'get', 'count', 'create', 'update', 'delete', 'addField']) {
    out[op] = ops.includes(op) ? { [who]: true } : {};
  }
  out.protectedFields = {};
  return out;
}

const READ = ['find', 'get', 'count'];
const PUBLIC = clp('*', READ);
const SIGNED_IN = clp('requiresAuthentication', READ);
const OWNED = clp('requiresAuthentication', [...READ, 'create', 'update']);
const MASTER = clp('*', []);
const ANYONE = clp('*', [...READ, 'create', 'update', 'delete']);
const WEEK = 'monday:>Schedules tuesday:>Schedules wednesday:>Schedules thursday:>Schedules friday:>Schedules saturday:>Schedules sunday:>Schedules';

const def = (className, spec, classLevelPermissions) =>
  ({ className, fields: fields(spec), ...(classLevelPermissions && { classLevelPermissions }) });

module.exports = [
  def('_User', 'name:S phone:S cpf:S address:>Address acceptedTermsPolicy:B=false ' +
    'minimumCredit:N=0 vacancyFavorites:O credits:N=0 citiesCashback:O automaticDebitCities:A', ANYONE),
  def('_Installation', 'user:>_User', ANYONE),
  def('Schedules', 'initialHour:N finalHour:N freeStartHour:N=0 freeEndHour:N=0', PUBLIC),
  def('City', `name:S latLng:G hasSector:B=false allowsParkingRefund:B=false pricePerHour:N minimumTime:N maximumTime:N
    appHeader:S automaticDebitParking:B=false disabled:B=false ${WEEK}`, PUBLIC),
  def('Sectors', 'name:S city:>City vehicleType:S periods:S enabled:B=true preferential:B=false displayOrder:N=0 ' +
    'acceptsCashback:B=false cashbackPercent:N=0', PUBLIC),
  def('Vacancies', `latLng:G minimumTime:N=0 maximumTime:N=0 pricePerHour:N=0 city:>City name:S bonus:N=0 sectors:>Sectors
    tolerance:N=0 zipCode:S address:S maxQuantity:N=1 quantityAvailable:N=1 type:S="car" useCitySchedulers:B=false ${WEEK}
    isDumpster:B=false isPreferential:B=false disabled:B=false vehicleType:S vehiclePlate:S isBusy:B=false isHidden:B=false`,
  { ...PUBLIC, update: { requiresAuthentication: true } }),
  def('Outlets', 'cnpj:S responsible:S latLng:G city:>City name:S address:S cell:S disabled:B=false', PUBLIC),
  def('PostalCodes', 'zipCode:S street:S other:S neighborhood:S city:S state:S', MASTER),
  def('Vehicle', 'user:>_User model:S plate:S type:S deletedAt:D', OWNED),
  def('Address', 'user:>_User streetName:S streetNumber:S other:S neighborhood:S zipCode:S city:S state:S',
    clp('requiresAuthentication', [...READ, 'update'])),
  def('Card', 'user:>_User enabled:B=true type:S flag:S lastDigits:S cardExternalId:S', SIGNED_IN),
  def('Parking', 'user:>_User vacancy:>Vacancies status:S startedAt:D estimatedEnd:D endsAt:D vehicleModel:S vehiclePlate:S ' +
    'transactions:A originPaymentBalance:S', OWNED),
  def('Transactions', 'user:>_User value:N date:D type:S status:S paymentMethod:S originPaymentBalance:S city:>City ' +
    'outlet:>Outlets card:>Card debitLink:S balanceBefore:N balanceAfter:N origin:S vehiclePlate:S', SIGNED_IN),
  def('ParkingNotification', 'vehicleType:S vehiclePlate:S vehicleModel:S brand:S user:>_User paid:B=false type:S ' +
    'vacancy:>Vacancies auditor:>_User city:>City status:S value:N observations:S reason:S specie:S cancelReason:S ' +
    'reasonPaidExpired:S address:S dateNotificationA:D alias:S', SIGNED_IN),
  def('ParkingMeters', 'idPa:N', SIGNED_IN),
  def('ParkingMetersSales', 'closed:B=false vehiclePlate:S dateTime:D dateTimeFinish:D parking:>ParkingMeters', SIGNED_IN),
  def('OccupancyRateInvoices', 'cpf:S city:>City value:N paymentType:S address:S dateStart:D dateEnd:D ' +
    'dueDate:D plate:S datePaid:D paymentOrigin:S paymentMethod:S observation:S status:S identification:S', MASTER),
  def('VehicleDebts', 'plate:S vehicleModel:S vehicleType:S description:S invoiceCode:N order:N amount:N dueDate:D ' +
    'debtStatus:S paymentStatus:S', MASTER),
  def('Charge', 'user:>_User purpose:S method:S amount:N status:S transactionId:S qrCode:S debitLink:S card:>Card ' +
    'target:S invoiceCodes:A transaction:>Transactions expiresAt:D installments:N', MASTER),
  def('SmsCode', 'phone:S code:S token:S expiresAt:D verified:B=false used:B=false', MASTER),
  def('Outbox', 'kind:S to:S subject:S text:S code:S link:S', MASTER),
];
