// Part of the stand-in cloud code: helpers shared by its functions.
const M = { useMasterKey: true };
const TZ = 'America/Sao_Paulo';
const WEEKDAYS = ['sunday', 'monday', 'tuesday', 'wednesday', 'thursday', 'friday', 'saturday'];

function fail(code, message) {
  throw new Parse.Error(code, message);
}

const SCRIPT_FAILED = Parse.Error.SCRIPT_FAILED;

// The caller, fetched again so balances are current; no session means the app has to log in again.
async function me(req) {
  if (!req.user) fail(Parse.Error.INVALID_SESSION_TOKEN, 'Sessão inválida, entre novamente.');
  return req.user.fetch(M);
}

const query = className => new Parse.Query(className);
const digits = value => String(value ?? '').replace(/\D/g, '');
const cents = value => Math.round(Number(value || 0) * 100);
const money = valueInCents => (valueInCents / 100).toFixed(2);

function ownerAcl(user) {
  return new Parse.ACL(user);
}

// Date and time in the cities' time zone
function local(date = new Date()) {
  const parts = {};
  new Intl.DateTimeFormat('en-US', {
    timeZone: TZ, hourCycle: 'h23', year: 'numeric', month: '2-digit', day: '2-digit',
    hour: '2-digit', minute: '2-digit', second: '2-digit', weekday: 'long',
  }).formatToParts(date).forEach(p => { parts[p.type] = p.value; });
  return {
    iso: `${parts.year}-${parts.month}-${parts.day}T${parts.hour}:${parts.minute}:${parts.second}`,
    date: `${parts.day}/${parts.month}/${parts.year}`,
    weekday: parts.weekday.toLowerCase(),
    seconds: Number(parts.hour) * 3600 + Number(parts.minute) * 60 + Number(parts.second),
  };
}

// Whether the weekday schedule of a city or vacancy (fetched with its weekday pointers) covers this moment
function isOpen(object, date = new Date()) {
  const now = local(date);
  const schedule = object.get(now.weekday);
  return !!schedule && schedule.get('initialHour') <= now.seconds && now.seconds <= schedule.get('finalHour');
}

// Moves the user's credits (USER_BALANCE, reais) or cashback in a city (CASHBACK, cents) by deltaCents and
// records it as a Transactions row (a new one, or `transaction` when given).
async function moveBalance(user, origin, city, deltaCents, fields, transaction = new Parse.Object('Transactions')) {
  const cashback = origin === 'CASHBACK';
  const balances = { ...(user.get('citiesCashback') || {}) };
  const before = cashback ? balances[city.id] || 0 : cents(user.get('credits'));
  const after = before + deltaCents;
  if (after < 0) fail(SCRIPT_FAILED, cashback ? 'Cashback insuficiente nesta cidade.' : 'Saldo insuficiente.');
  if (cashback) balances[city.id] = after;
  await user.save(cashback ? { citiesCashback: balances } : { credits: after / 100 }, M);
  transaction.setACL(ownerAcl(user));
  return transaction.save({
    user, ...(city && { city }), value: deltaCents / 100, date: new Date(), status: 'PAID', originPaymentBalance: origin,
    balanceBefore: before, balanceAfter: after, ...fields,
  }, M);
}

module.exports = {
  M, WEEKDAYS, SCRIPT_FAILED, fail, me, query, digits, cents, money, ownerAcl, local, isOpen, moveBalance,
};
